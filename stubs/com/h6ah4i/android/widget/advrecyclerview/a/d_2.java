// Stand-in for Advanced RecyclerView's RefactoredDefaultItemAnimator (com.h6ah4i, not served): the support library's default animator.
package com.h6ah4i.android.widget.advrecyclerview.a;

import android.support.v7.widget.DefaultItemAnimator;

public class d_2 extends DefaultItemAnimator {
}
