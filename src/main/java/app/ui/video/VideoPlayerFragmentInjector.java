package app.ui.video;

/** One screen's injector, implemented by app.injection.MainComponent; nothing is injected. */
public interface VideoPlayerFragmentInjector {
}
