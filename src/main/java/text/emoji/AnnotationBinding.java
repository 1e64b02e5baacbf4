package text.emoji;

import android.view.View;

/** The doctor More tab's view binding (layout 2131558496): the rows and header views it reads. */
public final class AnnotationBinding {
    public final View accountIcon;
    public final View accountLayout;
    public final View accountText;
    public final View sectionThreeLayout;
    public final View languageSwitchLayout;
    public final View logoLayout;
    public final View sectionOneLayout;
    public final View indicatorView;
    public final View sectionTwoLayout;
    public final View moreLangLay;
    public final View sectionFourLayout;
    public final View shareLayout;

    public AnnotationBinding(View accountIcon, View accountLayout, View accountText, View sectionThreeLayout, View languageSwitchLayout, View logoLayout, View sectionOneLayout, View indicatorView, View sectionTwoLayout, View moreLangLay, View sectionFourLayout, View shareLayout) {
        this.accountIcon = accountIcon;
        this.accountLayout = accountLayout;
        this.accountText = accountText;
        this.sectionThreeLayout = sectionThreeLayout;
        this.languageSwitchLayout = languageSwitchLayout;
        this.logoLayout = logoLayout;
        this.sectionOneLayout = sectionOneLayout;
        this.indicatorView = indicatorView;
        this.sectionTwoLayout = sectionTwoLayout;
        this.moreLangLay = moreLangLay;
        this.sectionFourLayout = sectionFourLayout;
        this.shareLayout = shareLayout;
    }
}
