/*
 * Sends real requests through Retrofit to a local HttpServer and follows each through ItemModel,
 * RxSchedulers.io_main, an RxObserver and ItemPresenter into ItemScreen, which records what it is
 * shown. The IO scheduler is swapped for trampoline, so the HTTP call finishes on the test thread
 * and only the main-thread delivery waits for the main Looper to be idled. The server answers by
 * path: code 0 with a message, code 1 with data, code 1 without data, and non-JSON for any other
 * path. tearDown stops the server and resets RxJavaPlugins so the scheduler swap does not carry
 * into other tests.
 */
package com.yang.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.yang.base.base.BaseActivity;
import com.yang.base.bean.BaseBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** A request through model, RxSchedulers, RxObserver and BasePresenter to a screen, over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    public interface ItemService {
        /**
         * The relative {name} path resolves against the base URL ending in "/", so item("ok")
         * requests /ok.
         */
        @GET("{name}")
        Observable<BaseBean<Item>> item(@Path("name") String name);
    }

    public static class Item {
        String name;
    }

    public interface ItemView extends BaseView {
        void showItem(Item item);
    }

    public static class ItemModel extends BaseModel {
        void item(ItemService service, String name, RxObserver<Item> observer) {
            // Subscribing the observer is what sends the request; io_main sets the threads first.
            service.item(name).compose(RxSchedulers.<Item>io_main()).subscribe(observer);
        }
    }

    public static class ItemPresenter extends BasePresenter<ItemView, ItemModel> {
        ItemPresenter(ItemView view) {
            // setVM hands the presenter its view and a new model; item() checks vmNotNull before
            // using them.
            super.setVM(view, new ItemModel());
        }

        void item(ItemService service, String name) {
            if (vmNotNull()) {
                mModel.item(service, name, new RxObserver<Item>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        // Registering the disposable with addRxManager lets the screen's destroy
                        // cut off callbacks; the loading dialog is then shown before any answer
                        // arrives.
                        addRxManager(d);
                        showDialog();
                    }

                    @Override
                    public void onSuccess(Item data) {
                        // Both outcomes dismiss the dialog before reporting, so it is closed
                        // whichever way the request ends.
                        dismissDialog();
                        mView.showItem(data);
                    }

                    @Override
                    public void onError(String msg) {
                        dismissDialog();
                        showErrorMsg(msg);
                    }
                });
            }
        }
    }

    public static class ItemScreen extends BaseActivity<ItemPresenter> implements ItemView {
        final List<String> shown = new ArrayList<>();

        @Override
        protected void setLayoutId() {
            // An empty FrameLayout is enough, since this screen only records calls.
            setContentView(new android.widget.FrameLayout(this));
        }

        @Override
        public ItemPresenter initPresenter() {
            return new ItemPresenter(this);
        }

        @Override
        public void initView() {
        }

        @Override
        public void requestData() {
        }

        @Override
        public void showErrorMsg(String msg) {
            // Records error messages instead of displaying them, so the tests can compare text.
            shown.add("error " + msg);
        }

        @Override
        public void showItem(Item item) {
            // A code 1 answer without data reaches here as null and is recorded as "item null".
            shown.add("item " + (item == null ? null : item.name));
        }
    }

    private HttpServer server;
    private ItemService service;

    @Before
    public void setUp() throws Exception {
        // trampoline runs IO work in the calling thread, so the request is made before item()
        // returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = path.equals("/fail") ? "{\"code\":0,\"msg\":\"请登录\",\"data\":null}"
                    : path.equals("/ok") ? "{\"code\":1,\"msg\":\"成功\",\"data\":{\"name\":\"苹果\"}}"
                    : path.equals("/empty") ? "{\"code\":1,\"msg\":\"成功\"}"
                    : "<html>not json</html>";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Status is 200 on every path, so failure can only be told from the body's code.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        service = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ItemService.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
    }

    @Test
    public void serverFailureMessageReachesTheViewAndTheDialogCloses() {
        ItemScreen screen = Robolectric.buildActivity(ItemScreen.class).setup().get();

        screen.getPresenter().item(service, "fail");
        // The dialog is still showing because the answer's delivery waits on the main Looper.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(loading.isShowing());
        // The server's msg for code 0 reaches showErrorMsg unchanged.
        assertEquals("[error 请登录]", screen.shown.toString());
    }

    @Test
    public void successPassesDataEvenNullAndBrokenAnswersAreNetworkErrorsAndDestroyStopsCallbacks() {
        ActivityController<ItemScreen> controller = Robolectric.buildActivity(ItemScreen.class).setup();
        ItemScreen screen = controller.get();

        screen.getPresenter().item(service, "ok");
        screen.getPresenter().item(service, "empty");
        screen.getPresenter().item(service, "broken");
        shadowOf(Looper.getMainLooper()).idle();
        // Results come in call order: the data, null for missing data, and a non-JSON body
        // reported as the generic network error text.
        assertEquals("[item 苹果, item null, error 网络异常，请稍后重试]", screen.shown.toString());

        screen.getPresenter().item(service, "ok");
        // The answer is already fetched but its delivery is still queued; destroying the screen
        // first leaves the count at 3.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.shown.size());
    }
}
