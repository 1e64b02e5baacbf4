package app.article;

/** The patient's Articles tab's injector (ArticleHiltFragmentBase): it injects nothing; the component only has to be one. */
public interface ArticleComponent {
}
