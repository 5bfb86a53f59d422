package com.cyrenix.axc;

/**
 * Implemented by activities that let their shown BaseMvcFragment see the back key first.
 */
public interface BackHandledInterface {

    /**
     * 设置当前处理返回键的Fragment
     *
     * @param selectedFragment the fragment asked first on back; null restores the default
     */
    void setSelectedFragment(BaseMvcFragment selectedFragment);
}
