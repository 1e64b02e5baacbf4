/*
 * Gson TypeToken whose type argument carries DirectChatType to Gson when deserializing.
 */
package com.solletor.tabibipatients.uicomman.model;

import com.google.gson.reflect.TypeToken;

import chattypes.DirectChatType;

public final class ChatType$Companion$fromString$$inlined$deserialize$2 extends TypeToken<DirectChatType> {
}
