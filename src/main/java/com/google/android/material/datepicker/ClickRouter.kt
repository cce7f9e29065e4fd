/*
 * Serves as seven click handlers in one View.OnClickListener class, with kind choosing the handler
 * and target carrying the object it acts on. Most kinds forward to a single call on the target.
 * Kind 1 edits a layout's constraints, kind 4 clears a search box, and any other kind toggles
 * whether a password field shows its text.
 */
package com.google.android.material.datepicker

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.gartalin.fantaapp.presentation.sections.ranking.activity.RankingActivity
import constraints.ConstraintEditor
import fields.PasswordField
import fields.ProgressView
import fields.SearchField
import io.pellavex.fragments.AutoDisplayedNotificationFragment

/** Click listener that routes the click to one of several targets, selected by [kind]. */
class ClickRouter(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ClickTarget).handleClick()
            1 -> {
                val act = target as RankingActivity
                val parent = act.binding.parentCl
                val cst = ConstraintEditor()
                // Constraints are copied from the current layout first, so applying them back
                // changes only the new connection between the finder and the title.
                cst.copyFrom(parent)
                cst.connect(act.binding.finderSv.id, act.binding.titleTv.id, 4)
                cst.applyTo(parent)
            }
            2 -> (target as BaseActivity<*>).onBackPressedDispatcher.onBackPressed()
            3 -> AutoDisplayedNotificationFragment.onViewClicked(target as AutoDisplayedNotificationFragment, v)
            4 -> {
                val mTarget = target as SearchField
                val searchInput = mTarget.searchInput
                // Without an input view nothing happens, and clearSearch is not called either.
                if (searchInput != null) {
                    searchInput.text?.clear()
                    mTarget.clearSearch()
                }
            }
            5 -> (target as ProgressView).show()
            else -> {
                val mTarget = target as PasswordField
                if (mTarget.passwordInput != null) {
                    // The selection end is read before the swap and put back afterwards. A
                    // negative value means there is no selection, so nothing is restored.
                    val selectionEnd = mTarget.passwordInput!!.selectionEnd

                    // Switch password visibility
                    if (mTarget.passwordInput != null && mTarget.passwordInput!!.transformationMethod is PasswordTransformationMethod) {
                        mTarget.passwordInput!!.transformationMethod = null
                    } else {
                        mTarget.passwordInput!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    if (selectionEnd >= 0) {
                        mTarget.passwordInput!!.setSelection(selectionEnd)
                    }
                    // refresh runs once per toggle, after the transformation has been swapped and
                    // the selection restored.
                    mTarget.refresh()
                }
            }
        }
    }
}
