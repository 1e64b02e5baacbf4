package app.article;

/** The patient's article detail's injector (HiltFragmentBase): it injects nothing; the component only has to be one. */
public interface FragmentComponent {
}
