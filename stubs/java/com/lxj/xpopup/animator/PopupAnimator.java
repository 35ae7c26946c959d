// Stand-in for XPopup's PopupAnimator (com.lxj.xpopup.animator), which no registry here serves.
// A popup that returns one from getPopupAnimator() has it run when shown and dismissed.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {

    public abstract void animateShow();

    public abstract void animateDismiss();
}
