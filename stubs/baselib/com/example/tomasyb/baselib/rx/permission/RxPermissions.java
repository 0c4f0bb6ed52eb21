// Stand-in for baselib: asks the system for permissions and emits whether all were granted.
package com.example.tomasyb.baselib.rx.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;
    private static PublishSubject<Boolean> pending;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                pending = PublishSubject.create();
                activity.requestPermissions(permissions, REQUEST_CODE);
                return pending;
            }
        }
        return Observable.just(true);
    }

    // BaseActivity hands on the system's answer.
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE && pending != null) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            pending.onNext(granted);
            pending.onComplete();
        }
    }
}
