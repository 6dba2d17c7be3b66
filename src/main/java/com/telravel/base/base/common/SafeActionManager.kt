package com.telravel.base.base.common
