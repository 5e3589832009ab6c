package com.dalvano.MobileBanking;
