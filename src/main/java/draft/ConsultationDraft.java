package draft;

/**
 * A reserved form picked for a chat's input: the reserved forms screen (frag_c 21 with bun_pic)
 * hands it back as JSON under "data", and the chat reads its text.
 */
public final class ConsultationDraft {
    public final String text;

    public ConsultationDraft(String text) {
        this.text = text;
    }
}
