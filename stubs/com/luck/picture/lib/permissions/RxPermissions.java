// Stand-in for com.luck.picture.lib.permissions.RxPermissions (PictureSelector 2.x), which no
// registry here serves. request() emits true at once when every permission is held already;
// otherwise it asks the platform through a headless fragment and emits whether all were granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Process;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // With no permissions passed, the loop never runs and true is emitted at once; the
                // library's RxPermissions instead throws IllegalArgumentException when asked for
                // no permission.
                boolean granted = true;
                for (String permission : permissions) {
                    granted &= mActivity.checkPermission(permission, Process.myPid(), Process.myUid())
                            == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                PermissionsFragment fragment = new PermissionsFragment();
                fragment.mEmitter = emitter;
                FragmentManager manager = mActivity.getFragmentManager();
                manager.beginTransaction().add(fragment, TAG).commit();
                manager.executePendingTransactions();
                fragment.requestPermissions(permissions, 42);
            }
        });
    }

    /** Receives the platform's answer and hands it on. */
    public static class PermissionsFragment extends Fragment {

        ObservableEmitter<Boolean> mEmitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (mEmitter != null) {
                mEmitter.onNext(granted);
                mEmitter.onComplete();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
