/*
 * Holds typed references to the views of the league share layout, including a nested binding for
 * an included bottom sheet layout. inflate inflates the layout and passes its root to bind; bind
 * can also be used on a view that already holds the layout. bind walks the required children in a
 * fixed order and builds the nested binding as soon as its container is found. It builds this
 * object only when every view is present and otherwise throws, naming the first missing id. root
 * and containerParent are the same object, both taken from the layout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aloiadavide.fonefantasy.R;
import com.gartalin.fantaapp.presentation.components.league.LeagueComponent;

/**
 * View binding for {@code fragment_create_share_fragment.xml}.
 */
public final class CreateShareFragmentBinding implements ViewBinding {
    /**
     * Same object as containerParent; bind passes the cast root view for both parameters.
     */
    public final ConstraintLayout root;
    /**
     * Nested binding built by BottomSheetLayoutBinding.bind from the view found under
     * bottom_sheet_layout_id, giving access to that included layout's own views.
     */
    public final BottomSheetLayoutBinding bottomSheetLayoutId;
    public final ConstraintLayout clipboardCl;
    /**
     * The layout root itself rather than a child found by id, kept as a separately named reference
     * to it.
     */
    public final ConstraintLayout containerParent;
    public final ImageView copyIv;
    public final Button customizeBtn;
    public final TextView descriptionTv;
    public final ImageView iconLink;
    public final ImageView iconQr;
    public final TextView idLeagueTv;
    public final TextView idOtherwise;
    /**
     * Custom view type from the app's presentation layer; bind casts whatever view carries
     * league_component to it, so the layout must declare that type for this id.
     */
    public final LeagueComponent leagueComponent;
    public final ConstraintLayout linkContainer;
    public final ConstraintLayout qrCodeContainer;
    public final ConstraintLayout qrContainer;
    public final ImageView qrIv;
    /**
     * Held as a plain View, so any view type with the id transaprent satisfies bind.
     */
    public final View transaprent;

    /**
     * Stores the given views without checks; bind makes sure none of them is null before calling
     * it.
     */
    public CreateShareFragmentBinding(ConstraintLayout root, BottomSheetLayoutBinding bottomSheetLayoutId, ConstraintLayout clipboardCl, ConstraintLayout containerParent, ImageView copyIv, Button customizeBtn, TextView descriptionTv, ImageView iconLink, ImageView iconQr, TextView idLeagueTv, TextView idOtherwise, LeagueComponent leagueComponent, ConstraintLayout linkContainer, ConstraintLayout qrCodeContainer, ConstraintLayout qrContainer, ImageView qrIv, View transaprent) {
        this.root = root;
        this.bottomSheetLayoutId = bottomSheetLayoutId;
        this.clipboardCl = clipboardCl;
        this.containerParent = containerParent;
        this.copyIv = copyIv;
        this.customizeBtn = customizeBtn;
        this.descriptionTv = descriptionTv;
        this.iconLink = iconLink;
        this.iconQr = iconQr;
        this.idLeagueTv = idLeagueTv;
        this.idOtherwise = idOtherwise;
        this.leagueComponent = leagueComponent;
        this.linkContainer = linkContainer;
        this.qrCodeContainer = qrCodeContainer;
        this.qrContainer = qrContainer;
        this.qrIv = qrIv;
        this.transaprent = transaprent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CreateShareFragmentBinding bind(View rootView) {
        // i tracks the id of the view currently being looked up so the exception at the end can
        // name the one that was missing.
        int i = R.id.bottom_sheet_layout_id;
        View rootViewBottomSheetLayoutId = ViewBindings.findChildViewById(rootView, i);
        if (rootViewBottomSheetLayoutId != null) {
            // The nested binding is created before the remaining checks, so a failure inside
            // BottomSheetLayoutBinding.bind surfaces before any later view of this layout is
            // checked.
            BottomSheetLayoutBinding bottomSheetLayoutId = BottomSheetLayoutBinding.bind(rootViewBottomSheetLayoutId);
            i = R.id.clipboard_cl;
            ConstraintLayout clipboardCl = ViewBindings.findChildViewById(rootView, i);
            if (clipboardCl != null) {
                // Here the root cast happens in the middle of the lookups. If the layout root is
                // not a ConstraintLayout, bind fails with ClassCastException even when later views
                // such as copy_iv are missing, instead of reporting the missing id.
                ConstraintLayout containerParent = (ConstraintLayout) rootView;
                i = R.id.copy_iv;
                ImageView copyIv = ViewBindings.findChildViewById(rootView, i);
                if (copyIv != null) {
                    i = R.id.customize_btn;
                    Button customizeBtn = ViewBindings.findChildViewById(rootView, i);
                    if (customizeBtn != null) {
                        i = R.id.description_tv;
                        TextView descriptionTv = ViewBindings.findChildViewById(rootView, i);
                        if (descriptionTv != null) {
                            i = R.id.icon_link;
                            ImageView iconLink = ViewBindings.findChildViewById(rootView, i);
                            if (iconLink != null) {
                                i = R.id.icon_qr;
                                ImageView iconQr = ViewBindings.findChildViewById(rootView, i);
                                if (iconQr != null) {
                                    i = R.id.id_league_tv;
                                    TextView idLeagueTv = ViewBindings.findChildViewById(rootView, i);
                                    if (idLeagueTv != null) {
                                        i = R.id.id_otherwise;
                                        TextView idOtherwise = ViewBindings.findChildViewById(rootView, i);
                                        if (idOtherwise != null) {
                                            i = R.id.league_component;
                                            LeagueComponent leagueComponent = ViewBindings.findChildViewById(rootView, i);
                                            if (leagueComponent != null) {
                                                i = R.id.link_container;
                                                ConstraintLayout linkContainer = ViewBindings.findChildViewById(rootView, i);
                                                if (linkContainer != null) {
                                                    i = R.id.qr_code_container;
                                                    ConstraintLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, i);
                                                    if (qrCodeContainer != null) {
                                                        i = R.id.qr_container;
                                                        ConstraintLayout qrContainer = ViewBindings.findChildViewById(rootView, i);
                                                        if (qrContainer != null) {
                                                            i = R.id.qrIv;
                                                            ImageView qrIv = ViewBindings.findChildViewById(rootView, i);
                                                            if (qrIv != null) {
                                                                i = R.id.transaprent;
                                                                View transaprent = ViewBindings.findChildViewById(rootView, i);
                                                                if (transaprent != null) {
                                                                    // containerParent is passed twice, once as root and
                                                                    // once as containerParent, so getRoot and the
                                                                    // containerParent field return the same view.
                                                                    return new CreateShareFragmentBinding(containerParent, bottomSheetLayoutId, clipboardCl, containerParent, copyIv, customizeBtn, descriptionTv, iconLink, iconQr, idLeagueTv, idOtherwise, leagueComponent, linkContainer, qrCodeContainer, qrContainer, qrIv, transaprent);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with i still holding that lookup's id; e.g. if
        // qr_container is absent the message names qr_container. getResourceName converts the
        // numeric id into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Convenience form with no parent: the layout is inflated without parent layout parameters and
     * is not attached anywhere.
     */
    public static CreateShareFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach; the parent only supplies layout parameters, and
     * attaching is done afterwards by addView, which needs a non-null parent when attachToParent
     * is true.
     */
    public static CreateShareFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_share_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
