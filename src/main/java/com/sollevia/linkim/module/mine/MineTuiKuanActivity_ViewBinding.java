/*
 * Binds MineTuiKuanActivity's reason EditText field and routes clicks on the title's left button
 * and on the submit view to the activity's single onClick, which switches on the view id. unbind
 * clears the field, detaches both listeners and drops the target, and a second call throws.
 */
package com.sollevia.linkim.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevia.linkim.R;

public class MineTuiKuanActivity_ViewBinding implements Unbinder {
  private MineTuiKuanActivity target;

  private View actTitleMainLeftView;

  private View tuikuanSubmitTvView;

  @UiThread
  public MineTuiKuanActivity_ViewBinding(MineTuiKuanActivity target) {
    // The decor view is the lookup root, so the activity's layout has to be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTuiKuanActivity_ViewBinding(final MineTuiKuanActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if tuikuan_content_edt is absent or is not an EditText.
    target.mContentEdt = Utils.findRequiredViewAsType(source, R.id.tuikuan_content_edt, "field 'mContentEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_title_main_left, "method 'onClick'");
    actTitleMainLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuikuan_submit_tv, "method 'onClick'");
    tuikuanSubmitTvView = view;
    // The debouncing wrapper suppresses a quick repeat click, so a double tap on submit does not
    // send the refund request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTuiKuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEdt = null;

    // Detaching the listeners stops the released views from keeping the activity reachable.
    actTitleMainLeftView.setOnClickListener(null);
    actTitleMainLeftView = null;
    tuikuanSubmitTvView.setOnClickListener(null);
    tuikuanSubmitTvView = null;
  }
}
