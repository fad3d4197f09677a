/*
 * Registers a subscriber on the default EventBus, posts a `DataRefreshEvent` and checks the
 * subscriber receives it with its position and favourite flag unchanged.
 */
package events;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    public static class Subscriber {
        public DataRefreshEvent received;

        /**
         * With `ThreadMode.MAIN` the delivery has to be finished by the time the test unregisters,
         * since the fields are only checked afterwards.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(DataRefreshEvent event) {
            received = event;
        }
    }

    @Test
    public void aPostedEventReachesARegisteredSubscriber() {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        EventBus.getDefault().post(new DataRefreshEvent(2, "true"));
        // The default bus is shared process-wide, so the subscriber is removed before the checks.
        EventBus.getDefault().unregister(subscriber);

        assertEquals(2, subscriber.received.position);
        assertEquals("true", subscriber.received.isFavorite);
    }
}
