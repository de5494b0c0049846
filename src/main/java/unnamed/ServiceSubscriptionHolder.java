package unnamed;

import android.widget.CompoundButton;

/**
 * A service's row: the switch that subscribes to the service.
 */
public final class ServiceSubscriptionHolder {
    public final CompoundButton subscriptionSwitch;

    public ServiceSubscriptionHolder(CompoundButton subscriptionSwitch) {
        this.subscriptionSwitch = subscriptionSwitch;
    }
}
