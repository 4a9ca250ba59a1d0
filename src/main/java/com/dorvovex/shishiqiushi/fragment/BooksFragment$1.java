package com.dorvovex.shishiqiushi.fragment;

/**
 * Declares no fields or methods and holds no state.
 */
class BooksFragment$1 {}
