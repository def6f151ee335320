// Stand-in for tyrantgit's ExplosionField (the library is not served here), own code in small:
// instead of scattering the view's pixels, the view shrinks and fades away, then is INVISIBLE.
package tyrantgit.explosionfield;

import android.app.Activity;
import android.view.View;

public class ExplosionField {
    private ExplosionField() {
    }

    public static ExplosionField attach2Window(Activity activity) {
        return new ExplosionField();
    }

    public void explode(View view) {
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(500)
                .withEndAction(() -> view.setVisibility(View.INVISIBLE));
    }
}
