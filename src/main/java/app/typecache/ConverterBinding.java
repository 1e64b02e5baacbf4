/*
 * Holds two classes together with a ResourceDecoder in final fields that the constructor sets
 * once; the class has no behaviour of its own.
 */
package app.typecache;

import app.image.pipeline.ResourceDecoder;

public final class ConverterBinding {

    public final Class firstType;
    public final Class secondType;
    public final ResourceDecoder converter;

    public ConverterBinding(Class firstType, Class secondType, ResourceDecoder resourceDecoder) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.converter = resourceDecoder;
    }
}
