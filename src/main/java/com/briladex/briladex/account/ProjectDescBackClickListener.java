/*
 * Back-button handler for the project description page that pops that page from the fragment's
 * controller when tapped.
 */
package com.briladex.briladex.account;

import android.view.View;

final class ProjectDescBackClickListener
    implements View.OnClickListener
{
    final ProjectDescFragment fragment;

    ProjectDescBackClickListener(ProjectDescFragment paramProjectDescFragment)
    {
        this.fragment = paramProjectDescFragment;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.fragment.getController().popPage();
    }
}
