/*
 * Lets holders read an item by position and read the adapter's Function4 configuration.
 */
package K3;

import kotlin.jvm.functions.Function4;

public interface ItemProvider {

    Object getItem(int index);
    Function4 getConfig();
}
