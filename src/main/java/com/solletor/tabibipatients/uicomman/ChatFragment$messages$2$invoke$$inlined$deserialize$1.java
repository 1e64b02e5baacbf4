package com.solletor.tabibipatients.uicomman;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.consultation2.ChatUi;

/**
 * Captures List<ChatUi> at runtime so Gson reads the chat's forwarded messages as ChatUi rows
 * (ChatFunctionTable's jsonDecoder).
 */
public final class ChatFragment$messages$2$invoke$$inlined$deserialize$1 extends TypeToken<List<ChatUi>> {
}
