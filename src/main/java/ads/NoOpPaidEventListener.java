package ads;

import d4.m_2;

/**
 * Shared stateless listener whose callback ignores every ad value.
 */
public final class NoOpPaidEventListener implements m_2 {
    public static final NoOpPaidEventListener INSTANCE = new NoOpPaidEventListener();

    @Override
    public final void a(f5.a_2 adValue) {
    }
}
