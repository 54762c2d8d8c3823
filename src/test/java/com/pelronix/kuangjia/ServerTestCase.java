package com.pelronix.kuangjia;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/**
 * Base of the screen tests: a fresh shop server stand-in on a free port for each test, the app pointed at
 * it through api.host, and the Rx IO scheduler made synchronous (results then wait on the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("api.host", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.stop();
    }
}
