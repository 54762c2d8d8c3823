// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves:
// how the header/footer moves. Only Translate (it moves with the content) is used, and it is
// what SmartRefreshLayout here always does.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
