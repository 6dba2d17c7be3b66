package com.telravel.app.utils.validate

class MathValidate : IValidate<String> {
    override fun validate(data: String): Boolean {
        // Any one match is enough: a MathML block, &nbsp;, any angle-bracket tag, or $$ through
        // \).
        return (MATHML_TAG.toRegex().containsMatchIn(data)
                || data.contains(NON_BREAKING_TAG)
                || HTML_TAG.toRegex().containsMatchIn(data)
                ||
                LATEX_TAG.toRegex().containsMatchIn(data))
    }

    companion object {
        private const val MATHML_TAG = "<math[\\w\\W]+?<\\/math>"
        private const val HTML_TAG = "<.*?>"
        private const val LATEX_TAG = "\\$\\$[\\w\\W]+?\\\\\\)"
        private const val NON_BREAKING_TAG = "&nbsp;"
    }
}
