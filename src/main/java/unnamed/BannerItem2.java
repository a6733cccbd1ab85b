package unnamed;

/** A banner popup's own animation part (ItemBuilder.addBannerItem). */
public abstract class BannerItem2 extends Item {
    BannerItem2(int id) {
        super(id);
    }
}
