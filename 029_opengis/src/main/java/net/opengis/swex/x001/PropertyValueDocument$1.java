package net.opengis.swex.x001;
