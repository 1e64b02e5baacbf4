package K3;

public interface ItemProvider {

    Object getItem(int index);
    y7.g_2 getConfig();
}
