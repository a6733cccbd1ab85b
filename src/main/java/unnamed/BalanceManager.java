package unnamed;

import java.math.BigDecimal;

/** The user's balance of the SDK's wallet, as last reported by the server. */
public final class BalanceManager {
    private static final BalanceManager INSTANCE = new BalanceManager();
    private final BigDecimal balance = BigDecimal.ZERO;

    private BalanceManager() {
    }

    public static BalanceManager getInstance() {
        return INSTANCE;
    }

    public BigDecimal getBalance() {
        return balance;
    }

}
