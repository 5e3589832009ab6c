package com.dalvano.MobileBanking;

class ReloadRunnable3 implements Runnable {

    final CNFragmentTransfers.PrototypeCallback holder;

    ReloadRunnable3(CNFragmentTransfers.PrototypeCallback holder) {

        this.holder = holder;
    }

    @Override
    public void run() {
        // Reruns the outer transfers fragment's initialization each time this is posted.
        holder.outer.runInitialization();
    }
}
