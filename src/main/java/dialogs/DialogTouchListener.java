/*
 * Sends touches that land outside a dialog's content area to the dialog, and lets touches inside
 * pass on. The hit area is the content view's bounds shifted by the Rect offset given at
 * construction.
 */
package dialogs;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {
  public final Dialog dialog;
  public final int left;
  public final int top;
  public final int touchSlop;
  
  public DialogTouchListener(Dialog dialog, Rect rect) {
    super();
    this.dialog = dialog;
    this.left = rect.left;
    this.top = rect.top;
    // Window touch slop is read once and used below to push events past the slop margin on older
    // platforms.
    this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }
  
  @Override
  public final boolean onTouch(View rootView, MotionEvent motionEvent) {
    View contentView = rootView.findViewById(android.R.id.content);
    int left = this.left + contentView.getLeft();
    int right = contentView.getWidth() + left;
    int top = this.top + contentView.getTop();
    int bottom = contentView.getHeight() + top;
    RectF rectF = new RectF(left, top, right, bottom);
    // Returning false for inside touches leaves them to normal view dispatch.
    if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
      return false;
    } else {
      // Changes are made on a copy, so the original event keeps its action and position.
      MotionEvent motionEvent2 = MotionEvent.obtain(motionEvent);
      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
        motionEvent2.setAction(MotionEvent.ACTION_OUTSIDE);
      }
      // Below Android P the copy becomes an ACTION_DOWN at (-touchSlop-1, -touchSlop-1), one pixel
      // beyond the slop margin, so it falls outside the window bounds.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        motionEvent2.setAction(MotionEvent.ACTION_DOWN);
        motionEvent2.setLocation(-touchSlop - 1, -touchSlop - 1);
      }
      rootView.performClick();
      return dialog.onTouchEvent(motionEvent2);
    }
  }
}
