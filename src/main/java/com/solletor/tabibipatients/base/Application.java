package com.solletor.tabibipatients.base;

import app.injection.BaseApplication;

/** The app's Application, named in the manifest: its component is made by BaseApplication. */
public final class Application extends BaseApplication {
}
