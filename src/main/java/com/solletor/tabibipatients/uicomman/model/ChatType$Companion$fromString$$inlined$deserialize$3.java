/*
 * Gson TypeToken whose type argument carries OtherChatType to Gson when deserializing.
 */
package com.solletor.tabibipatients.uicomman.model;

import com.google.gson.reflect.TypeToken;

import chattypes.OtherChatType;

public final class ChatType$Companion$fromString$$inlined$deserialize$3 extends TypeToken<OtherChatType> {
}
