package com.garsanor.renfehorarios.util

/**
 * When both separators are present, only the dots are removed.
 */
fun String.normalizeDecimalSeparator() : String{
    return if(this.contains(".") && this.contains(",")){
        this.replace(".", "")
    }else if(this.contains(",")){
        // A lone comma becomes a point, so "3,5" gives "3.5".
        this.replace(",", ".")
    }else{
        // A lone point, or no separator, is already normalized.
        this
    }
}
