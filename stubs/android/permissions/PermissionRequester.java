// Stands in for the unserved RxPermissions: granted permissions are reported at once, the others are asked for through the activity's result registry and answered from its result.
package permissions;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class PermissionRequester {
    private static final AtomicInteger nextKey = new AtomicInteger();
    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    // One result per permission.
    public Observable<PermissionResult> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    // Granted permissions are emitted at once and refused ones only after the
                    // dialog answers, so mixed input comes out reordered and no result carries its
                    // permission's name; RxPermissions keeps the requested order and names each
                    // Permission.
                    emitter.onNext(new PermissionResult(true, false));
                } else {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
                return;
            }
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("permissions#" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> results) -> {
                        launcher[0].unregister();
                        for (String permission : missing) {
                            boolean granted = Boolean.TRUE.equals(results.get(permission));
                            emitter.onNext(new PermissionResult(granted,
                                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
                        }
                        emitter.onComplete();
                    });
            launcher[0].launch(missing.toArray(new String[0]));
        });
    }

    // One combined result: granted when all are granted; a rationale is due when one refused permission wants one.
    public Observable<PermissionResult> request(String... permissions) {
        // RxPermissions.request emits a Boolean; this combined result matches its
        // requestEachCombined instead.
        return requestEach(permissions).toList().map(results -> {
            boolean granted = true;
            boolean rationale = false;
            for (PermissionResult result : results) {
                granted &= result.granted;
                rationale |= result.shouldShowRequestPermissionRationale;
            }
            return new PermissionResult(granted, rationale);
        }).toObservable();
    }
}
