package app.ui.base;

/** App-wide events. */
public final class EventBus {

    /** The language code the user picked; every open activity recreates itself in it. */
    public static final EventLiveData<String> languageEvent = new EventLiveData<>();

    private EventBus() {
    }
}
