/*
 * Interface with one method that takes a View and returns a boolean.
 */
package io.flutter.view;

import android.view.View;

public interface j_2 {
    boolean c(View view);
}
