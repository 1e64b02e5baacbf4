package app.read.options;

public final class FieldListMessage extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    private static final FieldListMessage DEFAULT_INSTANCE = new FieldListMessage();
    public static final int FIELDS_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<FieldListMessage> PARSER = null;
    private com.google.protobuf.Internal.ProtobufList<FieldEntry> fields_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FieldListMessage.class, FieldListMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(FieldListMessage.DEFAULT_INSTANCE, "\0\u0001\0\0\u0002\u0002\u0001\0\u0001\0\u0002\u001b", new Object[] { "fields_", FieldEntry.class });
            }
            case 3: {
                return new FieldListMessage();
            }
            case 4: {
                FieldListBuilder builder;
                builder = new FieldListBuilder(FieldListMessage.DEFAULT_INSTANCE);
                return builder;
            }
            case 5: {
                return FieldListMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.protobuf.Parser<FieldListMessage> parser;
                parser = FieldListMessage.PARSER;
                if (null == parser) {
                    synchronized (FieldListMessage.class) {
                        parser = FieldListMessage.PARSER;
                        if (null == parser) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(FieldListMessage.DEFAULT_INSTANCE);
                            FieldListMessage.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default: {
            }
        }

        throw new UnsupportedOperationException();
    }
}
