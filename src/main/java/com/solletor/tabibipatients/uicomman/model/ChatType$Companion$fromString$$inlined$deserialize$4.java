/*
 * Gson TypeToken whose type argument carries ChatRequest to Gson when deserializing.
 */
package com.solletor.tabibipatients.uicomman.model;

import com.google.gson.reflect.TypeToken;

import chattypes.ChatRequest;

public final class ChatType$Companion$fromString$$inlined$deserialize$4 extends TypeToken<ChatRequest> {
}
