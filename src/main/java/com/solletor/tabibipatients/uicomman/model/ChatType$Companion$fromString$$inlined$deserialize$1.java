/*
 * Gson TypeToken whose type argument carries GroupChatType to Gson when deserializing.
 */
package com.solletor.tabibipatients.uicomman.model;

import com.google.gson.reflect.TypeToken;

import chattypes.GroupChatType;

public final class ChatType$Companion$fromString$$inlined$deserialize$1 extends TypeToken<GroupChatType> {
}
