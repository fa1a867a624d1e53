package com.garsanor.renfehorarios.util

/**
 * The files that FileStorage reads and writes, by name.
 */
enum class FileType(val fileName: String)
