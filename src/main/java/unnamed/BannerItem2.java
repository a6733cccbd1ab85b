package unnamed;

/** An animation part {@link ItemBuilder#addBannerItem} takes; no kind of it is made in the app. */
public abstract class BannerItem2 extends Item {
}
