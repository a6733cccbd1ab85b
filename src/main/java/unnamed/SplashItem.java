package unnamed;

/** A splash popup's own animation part (ItemBuilder.addSplashItem). */
public abstract class SplashItem extends Item {
    SplashItem(int id) {
        super(id);
    }
}
