package unnamed;

/** An animation part {@link ItemBuilder#addSplashItem} takes; no kind of it is made in the app. */
public abstract class SplashItem extends Item {
}
