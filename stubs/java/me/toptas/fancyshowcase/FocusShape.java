// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase) FocusShape, not the real library; written for this project.
package me.toptas.fancyshowcase;

public enum FocusShape { CIRCLE, ROUNDED_RECTANGLE }
