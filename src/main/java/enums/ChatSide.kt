package enums

/** Which member of a two-member chat the signed-in user is looked up as (ChatRepository.getChatsBySide). */
enum class ChatSide { SENDER, RECEIVER }
