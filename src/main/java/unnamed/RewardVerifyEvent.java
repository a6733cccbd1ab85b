package unnamed;

/** A rewarded ad's extra reward, granted by the network's check. */
public class RewardVerifyEvent {
}
