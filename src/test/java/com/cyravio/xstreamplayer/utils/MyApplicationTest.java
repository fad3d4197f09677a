package com.cyravio.xstreamplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyravio.xstreamplayer.modelclasses.RemoteConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void manifestApplicationStartsAndReadsTheStoredRemoteConfig() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MyApplication app = MyApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        ShadowLooper.idleMainLooper();

        app.getConfigManager().editor.putString("KEY_REMOTECONFIG",
                "{\"versionCode\":7,\"versionName\":\"1.7\",\"adAppOpenAdId1\":\"open-1\"}").commit();
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        assertEquals(7, config.getVersionCode());
        assertEquals("1.7", config.getVersionName());
        assertEquals("open-1", config.getAdAppOpenAdId1());
    }
}
