package unnamed;

/** The account module's service. */
public interface AccountFunction extends AccountService {
}
