package app.read.options;

import com.google.protobuf.Q0_2;

public final class ReadOnlyOptions extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.r0_2 {
    private int consistencySelectorCase_ = 0;


    private Object consistencySelector_;


    @Override
    @SuppressWarnings({"unchecked"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;

            case 2: {
                Object[] objects = new Object[]{
                        "consistencySelector_",
                        "consistencySelectorCase_",
                        Q0_2.class,
                };
                String info =
                        "\0\u0001\u0001\0\u0002\u0002\u0001\0\0\0\u0002<\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ReadOnlyOptions();
            case 4: {
                return new FieldListBuilder(DEFAULT_INSTANCE);
            }

            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ReadOnlyOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final int READ_TIME_FIELD_NUMBER = 2;

    private static final ReadOnlyOptions DEFAULT_INSTANCE = new ReadOnlyOptions();

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ReadOnlyOptions.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser PARSER;

}
