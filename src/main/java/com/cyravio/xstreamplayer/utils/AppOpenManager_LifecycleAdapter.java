package com.cyravio.xstreamplayer.utils;

import androidx.lifecycle.e_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.t_2;

import java.util.Map;

/** Lifecycle adapter that dispatches ON_START to {@link AppOpenManager}. */
public class AppOpenManager_LifecycleAdapter implements e_2 {

  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  /**
   * Only ON_START is handled, and calls with onAny are ignored. With a logger, bit 1 of its
   * "onStart" entry marks the call as done, so onStart runs at most once per logger. Without one,
   * every ON_START reaches onStart.
   */
  @Override
  public void a(n_2 owner, g_2.b_2 event, boolean onAny,
      t_2 logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == g_2.b_2.ON_START) {
      if (hasLogger) {
        // Record the call in the logger and skip it if it already ran.
        Integer called = (Integer) ((Map) logger.l).get("onStart");
        // A missing entry counts as 0, so the first call goes through.
        int calledMask = called != null ? called : 0;
        boolean wasCalled = (calledMask & 1) != 0;
        ((Map) logger.l).put("onStart", calledMask | 1);
        if (wasCalled) {
          return;
        }
      }
      appOpenManager.onStart();
    }
  }
}
